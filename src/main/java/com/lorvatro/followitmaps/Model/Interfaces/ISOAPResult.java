/*
 * Callback that receives the result of an asynchronous SOAP call.
 */
package com.lorvatro.followitmaps.Model.Interfaces;

public interface ISOAPResult<T> {
    public void onFinished(T objectToReturn);
}
