package com.melravo.pras.update.dialog;

/**
 * Activities that contain this fragment must implement this interface
 * in order to handle interaction events.
 */
public interface ActivityHost {
}
