/*
 * Notifications from executeAsync: Starting before the background work begins and Completed with
 * its OperationResult afterwards.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

public interface IServiceEvents {
	
	void Starting();
	void Completed(OperationResult result);	

}
