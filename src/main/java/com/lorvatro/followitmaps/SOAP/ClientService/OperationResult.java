/*
 * Plain mutable holder pairing a typed result with an exception, method name and untyped tag.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

public class OperationResult<T>  {
	
	public T Result;
	public Exception Exception;
	public String MethodName;
	public Object Tag;

}
