/*
 * Callback interface with one method for a successful home ad load and one for an error.
 */
package com.mivelor.sid.main.home;

public interface HomeAdListener {

    void LoadSuss();

    void Err();
}
