package com.lorvatro.followitmaps.SOAP.AuthenticationService;

/** User callback methods called when starting and completing a web call (if enabled)
*/
public interface IServiceEvents {

	public void Starting();
	/**
	 * Receives the call's OperationResult after the call finishes.
	 */
	public void Completed ( OperationResult result );

}
