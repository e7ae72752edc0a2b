/*
 * Phases of a match, each tied to the GameMode that getGameMode returns for it; both early phases
 * use adventure mode.
 */
package de.lanlevio.varoplugin.utilities;

import org.bukkit.GameMode;

public enum GameState {
    PREPARATION(GameMode.ADVENTURE), INITIAL_GRACE_PERIOD(GameMode.ADVENTURE), RUNNING(GameMode.SURVIVAL), ENDED(GameMode.CREATIVE);

    private GameMode gameMode;

    GameState(GameMode gm){
        this.gameMode = gm;
    }

    public GameMode getGameMode() {
        return gameMode;
    }


}
