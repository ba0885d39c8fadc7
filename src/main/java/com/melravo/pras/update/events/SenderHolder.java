/*
 * Holds a reference back to the EventQueue that owns it.
 */
package com.melravo.pras.update.events;

public final class SenderHolder {
    public final EventQueue sender;
    public SenderHolder(EventQueue sender){
        this.sender = sender;
    }
}
