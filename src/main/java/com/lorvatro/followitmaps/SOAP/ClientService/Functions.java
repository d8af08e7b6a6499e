/*
 * Delegate-style callback interfaces. IFunc is the one executeAsync uses and the only one whose
 * method declares throws Exception.
 */
package com.lorvatro.followitmaps.SOAP.ClientService;

public class Functions {

    public interface IAction{
        void Action();
    }

    public interface IAction1<T>{
        void Action(T t);
    }

    public interface IFunc<Res>{
        Res Func() throws Exception;
    }

    public interface IFunc1<T, Res>{
        Res Func(T t);
    }

    public interface IFunc2<T1, T2, Res>{
        Res Func(T1 t1, T2 t2);
    }
}
