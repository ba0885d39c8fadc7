/*
 * Empty base type shared by the SuccessResult and FailureResult outcome classes.
 */
package com.melravo.pras.update.events;

public abstract class Result {}
