/*
 * Prefixes chat messages with a blue "VaroPlugin: " tag followed by a level color, and sends them
 * to one sender, to all online players, to operators only, or through the server broadcast. Four
 * shared instances (error, info, success, custom) each supply their own color. The inherited send
 * methods build every message as tag() plus the text.
 */
package de.lanlevio.varoplugin.utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class Chat {
    public static final ChatErr err = new ChatErr();
    public static final ChatInfo info = new ChatInfo();
    public static final ChatSuccess success = new ChatSuccess();
    public static final ChatCustom custom = new ChatCustom();
    private static final ChatColor pluginPrefix = ChatColor.BLUE;

    /**
     * Private, so only the nested classes can extend Chat, and the four static fields are its only
     * instances.
     */
    private Chat(){
    }

    public static class ChatErr extends Chat{
        private final ChatColor color = ChatColor.RED;

        private ChatErr(){
        }


        public String tag() {
            // Blue prefix first, then this level's color, so the message text takes that color;
            // e.g. err gives a blue "VaroPlugin: " followed by red text.
            return pluginPrefix+"VaroPlugin: "+this.color();
        }

        public ChatColor color() {
            return color;
        }
    }

    public static class ChatInfo extends Chat{
        private final ChatColor color = ChatColor.AQUA;

        private ChatInfo(){
        }


        public String tag() {
            return pluginPrefix+"VaroPlugin: "+this.color();
        }

        public ChatColor color() {
            return color;
        }
    }

    public static class ChatSuccess extends Chat{
        private final ChatColor color = ChatColor.GREEN;

        private ChatSuccess(){
        }


        public String tag() {
            return pluginPrefix+"VaroPlugin: "+this.color();
        }

        public ChatColor color() {
            return color;
        }
    }

    public static class ChatCustom extends Chat{
        /**
         * RESET drops the prefix color, so the text starts unformatted and callers can put their
         * own color codes in it.
         */
        private final ChatColor color = ChatColor.RESET;

        private ChatCustom(){
        }


        public String tag() {
            return pluginPrefix+"VaroPlugin: "+this.color();
        }

        public ChatColor color() {
            return color;
        }
    }

    public void serverBroadcast(String msg){
        // Unlike broadcast, this goes through the server's own broadcast instead of looping over
        // the online players.
        Bukkit.broadcastMessage(this.tag()+msg);
    }
    public void opBroadcast(String msg){
        for(Player p : Bukkit.getOnlinePlayers()){
            if(p.isOp()){
                p.sendMessage(this.tag()+msg);
            }
        }
    }
    public void broadcast(String msg){
        for(Player p : Bukkit.getOnlinePlayers()){
          p.sendMessage(this.tag()+msg);
        }
    }

    public void send(CommandSender p, String msg){
        p.sendMessage(this.tag()+msg);
    }


    public abstract String tag();
    public abstract ChatColor color();
}
