package de.lanlevio.varoplugin.utilities;

/**
 * Enumeration aller Keywords, die ausgewertet werden können
 */
public enum Messages {
    NEED_OP("need_op"),
    USE_HELP("use_help"),
    COLOR_NOT_FOUND("no_such_color"),

    //spielerspezifische Nachrichten
    NOT_PARTICIPATING("not_participtaing"),
    ELIMINATED("already_eliminated"),
    NO_TIME_LEFT_TODAY("no_time_left_today"),
    PLAYER_NOT_REGISTERED("player_not_registered", "player_name"),
    PLAYER_WILL_BE_KICKED("player_will_be_kicked"),
    GAME_STARTED("game_started"),

    //nachrichten an alle
    PLAYER_DIED("player_died", "player_name"),//{0}: Name des Spielers
    YOU_DIED("you_died"),
    PLAYER_LEFT("player_left", "player_name", "time_left"),//{0}: Name, {1}: Restzeit
    
    //generelle teamspezifische befehle
    TEAMS_REGISTERED("registered_teams"),
    TEAM_NOT_EXISTS("team_not_exists"),
    TEAM_ALREADY_EXISTS("team_already_exists"),
    TEAM_DELETED("team_deleted","team_name"), //{0}: Name des Teams
    TEAM_CREATED("team_created"),
    TEAM_COLOR_CHANGED("team_color_changed"),

    //teamspezifische spieler befehle
    PLAYER_NOT_IN_TEAM("player_not_in_team"),
    PLAYER_REMOVED("player_removed"),
    PLAYER_REMOVED_FROM("player_removed_from"),
    PLAYER_ADDED("player_added"),

    //teamspezifische Nachrichen an alle
    TEAM_ELIMINATED("team_eliminated", "team_name"), //{0}: teamname

    //kistenspezifische Nachrichten
    TEAM_ALREADY_HAS_CHEST("team_already_has_chest"),
    CHEST_NOT_YOURS("not_your_chest"),
    CHEST_MAY_NOT_PLACE_NEAR("may_not_place_near_chest"),
    CHEST_LOCKED("chest_locked"),
    CHEST_UNLOCKED("chest_unlocked"),
    CHEST_DESTROYED_BY_EXPLOSION("chest_destroyed_by_explosion"),

    //Config Messages
    CONFIG_LOCATION("config_location", "config_location"),//{0}: Speicherort der Config
    CONFIG_RELOADED("config_reloaded");


    /**
     * Fetched once per constant when the enum is first loaded. The locals instance must be
     * obtainable by then, and the same one is used afterwards.
     */
    private final VaroPluginLocals locals = VaroPluginLocals.getInstance();
    private final String key;
    private final String[] params;

    /**
     * Konstruktor
     * @param key der Key in der Language Config
     * @param params Namen der Parameter, in der Reihenfolge, wie sie benutzt werden. nur informativ
     */
    Messages(String key, String... params){
        this.key = key;
        this.params = params;
    }

    /**
     * Getter
     * @return Locale key
     */
    public String getKey() {
        return key;
    }

    /**
     * Getter
     * @return params
     */
    public String[] getParams() {
        // Returns the internal array itself, so changing it changes the constant for every caller.
        // A constant with no params holds an empty array, not null.
        return params;
    }

    /**
     * Lässt diese Nachricht in ein String verwandeln
     * @return Nachrichtenstring
     */
    @Override
    public String toString(){
        // The text is looked up on every call and nothing is cached in the enum.
        return locals.getMessage(key);
    }

    /**
     * Lässt das Message Objekt ausgefüllt zurück. Die noch nicht gefüllten Variablen in diesem Objekt sind "{0}" hoch "{n}" (0-indiziert).
     * Es können beliebig viele Parameter übergeben werden.
     * Bei ungenügend angegebenen Paramtern bleiben die übergroßen {n} uneingesetzt.
     * Bei zu vielen angegebenen Parametern werden die überzähligen ignoriert
     * @param args Parameter die in den String eingesetzt werden sollen
     * @return ausgefüllter String
     */
    public String get(String ... args){
        String message = toString();
        for(int i = 0; i < args.length; i++){
            // Each pass replaces every occurrence of "{i}", in index order. An argument that holds
            // "{1}" is therefore filled by the next pass: get("{1}", "x") yields "x". A null
            // argument makes String.replace throw NullPointerException. For example, "{0} left,
            // {1} remaining" with get("P1", "5") gives "P1 left, 5 remaining".
            message = message.replace("{" + i +"}", args[i]);
        }
        return message;
    }



}
