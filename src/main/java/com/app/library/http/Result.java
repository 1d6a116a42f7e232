/*
 * Response envelope with a status code, a message, a single data item and list rows.
 */
package com.app.library.http;

import java.util.List;

public class Result<T>
{

    public int code               ;

    public String msg              ;

    public T data                  ;

    public List<T> rows            ;

}
