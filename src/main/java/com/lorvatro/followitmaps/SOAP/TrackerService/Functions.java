/*
 * Generic callback interfaces: value-returning functions taking zero to two arguments, only the
 * zero-argument one declared to throw, plus void actions taking zero or one.
 */
package com.lorvatro.followitmaps.SOAP.TrackerService;

public class Functions {

	public static interface IFunc<Res> {
		Res Func() throws Exception;
	}
	
	public static interface IFunc1<T, Res> {
		Res Func(T value);
	}
	
	public static interface IFunc2<T1, T2, Res> {
		Res Func(T1 value1, T2 value2);
	}
	
	public static interface IAction {
		void Action();
	}
	
	public static interface IAction1<T> {
		void Action(T value);
	}
}
