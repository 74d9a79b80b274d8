/*
 * Exposes the app's foreground state through the CommonInterfact contract. The ServiceProvider
 * annotation lets AppJoint supply this implementation to other modules.
 */
package com.mivelor.sid.util;

import com.mivelor.sid.App;
import com.example.commons.contract.CommonInterfact;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class AppMethod implements CommonInterfact {

    @Override
    public boolean getMethod() {
        return App.get().isForeground();
    }
}
