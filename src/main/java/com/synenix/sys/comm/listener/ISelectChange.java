/*
 * Declares a generic listener that receives two typed values in one onChange call.
 */
package com.synenix.sys.comm.listener;

public interface ISelectChange<T1,T2>  {

    void onChange(T1 t1,T2 t2);
}
