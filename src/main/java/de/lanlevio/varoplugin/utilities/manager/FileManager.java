/*
 * Keeps four YAML files in the plugin's data folder (VaroData, Teams, Timers, Bans) and gives the
 * rest of the plugin access to them through integer ids. loadAllFiles must run first: it creates
 * any missing files and loads each one into an in-memory configuration. The id-based methods then
 * read from or write to the matching configuration, and every write saves its file to disk at
 * once. An id that matches none of the four constants is ignored by the save and write methods and
 * yields null or false from the readers.
 */
package de.lanlevio.varoplugin.utilities.manager;

import de.lanlevio.varoplugin.utilities.Chat;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FileManager {
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static FileManager instance = null;
    /**
     * Ids passed to the public methods to choose which of the four files they act on.
     */
    public static final int VARO_DATA = 200;
    public static final int TEAMS = 201;
    public static final int TIMER = 202;
    public static final int BANS = 203;
    private File varoDataFile;
    private FileConfiguration varoDataConfig;
    private File teamsFile;
    private FileConfiguration teamsConfig;
    private File timersFile;
    private FileConfiguration timersConfig;
    private File bansFile;
    private FileConfiguration bansConfig;

    private FileManager(){
    }

    public static FileManager getInstance() {
        if (instance == null){
            instance = new FileManager();
        }
        return instance;
    }

    //File ids: 200, 201, 202, 203 (VaroData, Teams, Timers, Bans)
    public void loadAllFiles(){
        this.varoDataFile = this.newFile("VaroData");
        this.teamsFile = this.newFile("Teams");
        this.timersFile = this.newFile("Timers");
        this.bansFile = this.newFile("Bans");
        // The files are created first, so each one exists on disk before it is loaded; an empty
        // new file loads as an empty configuration.
        this.varoDataConfig = this.loadFile(this.varoDataFile);
        this.teamsConfig = this.loadFile(this.teamsFile);
        this.timersConfig = this.loadFile(this.timersFile);
        this.bansConfig = this.loadFile(this.bansFile);
    }

    public void saveAllFiles(){
        this.saveFile(FileManager.BANS);
        this.saveFile(FileManager.TIMER);
        this.saveFile(FileManager.TEAMS);
        this.saveFile(FileManager.VARO_DATA);
    }

    public void saveFile(int type){
        if(type == FileManager.VARO_DATA)
            this.saveFile(this.varoDataConfig, this.varoDataFile);
        else if (type == FileManager.TEAMS)
            this.saveFile(this.teamsConfig, this.teamsFile);
        else if (type == FileManager.TIMER)
            this.saveFile(this.timersConfig, this.timersFile);
        else if(type == FileManager.BANS)
            this.saveFile(this.bansConfig, this.bansFile);
    }

    public void write(int type, String path, Object value){
        if(type == FileManager.VARO_DATA)
            this.write(this.varoDataConfig, this.varoDataFile, path, value);
        else if (type == FileManager.TEAMS)
            this.write(this.teamsConfig, this.teamsFile, path, value);
        else if (type == FileManager.TIMER)
            this.write(this.timersConfig, this.timersFile, path, value);
        else if(type == FileManager.BANS)
            this.write(this.bansConfig, this.bansFile, path, value);
    }

    /**
     * Before loadAllFiles has run the configurations are null, so this method and the other
     * readers throw a NullPointerException.
     */
    public Object get(int type, String path){
        Object obj = null;

        if(type == FileManager.VARO_DATA)
            obj = this.varoDataConfig.get(path);
        else if (type == FileManager.TEAMS)
            obj = this.teamsConfig.get(path);
        else if (type == FileManager.TIMER)
            obj = this.timersConfig.get(path);
        else if(type == FileManager.BANS)
            obj = this.bansConfig.get(path);

        return obj;
    }

    public boolean contains(int type, String path){
        boolean contains = false;

        if(type == FileManager.VARO_DATA)
            contains = this.varoDataConfig.contains(path);
        else if (type == FileManager.TEAMS)
            contains = this.teamsConfig.contains(path);
        else if (type == FileManager.TIMER)
            contains = this.timersConfig.contains(path);
        else if(type == FileManager.BANS)
            contains = this.bansConfig.contains(path);

        return contains;
    }

    public FileConfiguration getFileConfig(int type){
        if(type == FileManager.VARO_DATA)
            return varoDataConfig;
        else if (type == FileManager.TEAMS)
            return teamsConfig;
        else if (type == FileManager.TIMER)
           return timersConfig;
        else if(type == FileManager.BANS)
           return bansConfig;
        // Reached for any id other than the four constants.
        return null;
    }



    private File newFile(String name){
        // The file is placed in the data folder of the plugin registered under the name
        // "VaroPlugin".
        Plugin plugin = Bukkit.getPluginManager().getPlugin("VaroPlugin");
        File file = new File(plugin.getDataFolder(), name+".yml");

        if (!file.exists()) {
            try {
                // The data folder may not exist on first start, so it is created before the file;
                // mkdir does nothing if the folder is already there.
                plugin.getDataFolder().mkdir();
                file.createNewFile();
            } catch (IOException e) {
                // On failure everyone is told in German and the File is still returned, so loading
                // goes on with a file that is not on disk.
                Chat.err.serverBroadcast("Fehler beim Erstellen von "+file.getName()+" !");
                e.printStackTrace();
            }
        }
        return file;
    }

    private YamlConfiguration loadFile(File file) {
        return YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Returns whether the save worked; the public saveFile and write ignore this result.
     */
    private boolean saveFile(FileConfiguration configuration, File file) {
        try {
            configuration.save(file);
            return true;
        } catch (IOException e) {
            Chat.err.serverBroadcast("Fehler beim Speichern von "+file.getName()+" !");
            e.printStackTrace();
        }
        return false;
    }

    private FileConfiguration write(FileConfiguration configuration, File file, String path, Object value) {
        // Sets the value in memory and then writes the whole file, so each call costs one full
        // disk write.
        configuration.set(path, value);
        this.saveFile(configuration, file);
        return configuration;
    }

}
