/*
 * Single-method callback interfaces: IAction forms take zero or one argument and return nothing,
 * while IFunc forms take up to two arguments and return a result.
 */
package com.lorvatro.followitmaps.SOAP.AuthenticationService;

public class Functions {

    public interface IAction {
        public void Action();
    }

    public interface IAction1<T> {
        public void Action(T param1);
    }

    public interface IFunc<Res> {
        /**
         * Only this zero-argument form may throw checked exceptions.
         */
        public Res Func() throws Exception;
    }

    public interface IFunc1<T, Res> {
        public Res Func(T param);
    }

    public interface IFunc2<T1, T2, Res> {
        public Res Func(T1 param1, T2 param2);
    }


}
