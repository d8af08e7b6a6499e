/*
 * Callbacks for starting and completing, the latter receiving an OperationResult.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

public interface IServiceEvents {
	void Starting();
	void Completed(OperationResult result);
}
