/*
 * Event object that carries a single integer type field.
 */
package com.hr.xiaomang.bean;

public class MessageEvent {
    public int type;
}
