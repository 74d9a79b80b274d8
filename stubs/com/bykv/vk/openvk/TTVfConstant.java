package com.bykv.vk.openvk;

/**
 * Stand-in for the TT (Pangle "Vf") SDK, not served: constants.
 */
public final class TTVfConstant {

    private TTVfConstant() {
    }

    /** Scenes a full-screen video is shown in; only recorded. */
    public enum RitScenes {
        GAME_GIFT_BONUS,
        CUSTOMIZE_SCENES
    }
}
