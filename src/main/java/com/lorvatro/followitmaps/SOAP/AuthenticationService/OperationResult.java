package com.lorvatro.followitmaps.SOAP.AuthenticationService;

/**
 * Operation result model class
 * @param <T> Type of the result that the method invocation will returns
 */
public class OperationResult<T> {
    /**
     * All fields are public with no defaults and stay null until assigned.
     */
    public T Result;
    public Exception Exception;
    public Object Tag;
    public String MethodName;
}
