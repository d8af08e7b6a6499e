/*
 * Holds a typed Result alongside an Exception, MethodName and Tag.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

public class OperationResult<T> {
    public T Result;

    public Exception Exception;

    public String MethodName;

    public Object Tag;

    public OperationResult(){
    }
}
