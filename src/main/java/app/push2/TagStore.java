/*
 * Keeps a JSON array of tags or impressions in one file and hands it out in batches. appendLimited
 * merges new entries into the file and keeps at most maxSize of them. loadTags and loadImpressions
 * read the whole file, empty it, and pass the parsed list to a ListCallback. The static load flags
 * are shared by all instances and block further loads until they are cleared, and PushRequestTask
 * clears impressionsLoaded after each post.
 */
package app.push2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.inapp.Logger2;

public final class TagStore {

    public final File file;
    /**
     * Upper bound on the entries kept by appendLimited. A value of 0 or less makes it write an
     * empty array.
     */
    public final int maxSize;
    public String tagsJson;
    public String impressionsJson;
    public static boolean tagsLoaded = false;
    public static boolean impressionsLoaded = false;

    static {
        new ArrayDeque<>();
        new ArrayDeque<>();
    }

    /**
     * Creates the file if it is absent; an IOException from that is only logged.
     */
    public TagStore(File file, int maxSize) {
        this.maxSize = maxSize;
        this.file = file;

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger2.logError(e, "a");
            }
        }
    }

    /**
     * Joins lines with no separator, so line breaks in the file are dropped.
     */
    public static String readAll(FileReader fr) throws IOException {
        BufferedReader br = new BufferedReader(fr);
        StringBuilder sb = new StringBuilder();
        String s;
        while((s = br.readLine()) != null) {
            sb.append(s);
        }
        br.close();
        return sb.toString();
    }

    public final void loadTags(ListCallback helper) {
        if (!tagsLoaded) {
            // The file is emptied right after it is read, so each stored entry is handed out once.
            // From then on the entries exist only in the list given to the callback.
            tagsJson = readFile();
            writeFile("");

            // An empty file leaves tagsLoaded false, so the next call reads the file again.
            if (!tagsJson.equals("") && tagsJson != null) {
                tagsLoaded = true;
                Gson gson = new Gson();
                List tags;
                try {
                    // Gson parses this into an ArrayList of generic values, so JSON numbers come
                    // back as Double and objects come back as maps.
                    tags = gson.fromJson(tagsJson, ArrayList.class);
                } catch (JsonSyntaxException e) {
                    Logger2.logDebug("a","Tag store corrupted, clearing cached tags");
                    // The file was already emptied above, so the corrupt content is dropped and
                    // the flag is reset for a later load.
                    tagsLoaded = false;
                    return;
                }
                helper.onListReceived(tags);
            }
        }
    }

    /**
     * Same steps as loadTags but guarded by impressionsLoaded, which stays true until
     * PushRequestTask resets it after its post.
     */
    public final void loadImpressions(ListCallback helper) {
        if (!impressionsLoaded) {

            impressionsJson = readFile();
            writeFile("");

            if (!impressionsJson.equals("") && impressionsJson != null) {
                impressionsLoaded = true;
                Gson gson = new Gson();
                List impressions;
                try {
                    impressions = gson.fromJson(impressionsJson, ArrayList.class);
                } catch (JsonSyntaxException e) {
                    Logger2.logDebug("a", "Tag store corrupted, clearing cached tags");
                    impressionsLoaded = false;
                    return;
                }
                helper.onListReceived(impressions);
            }
        }
    }

    public final String readFile() {

        FileReader fr = null;
        try {
            fr = new FileReader(file);
            return readAll(fr);
        } catch (Exception e) {
            Logger2.logError(e, "a");
        } finally {
            if(null != fr) {
                try { fr.close(); }
                catch(IOException e) { Logger2.logError(e, "a"); }
            }
        }
        // Reached only after an exception, so a missing or unreadable file reads as "".
        return "";
    }

    /**
     * The passed list is changed in place and must be modifiable. Example: maxSize 3, the file
     * holds [a,b] and tags is [x,y]; merging gives [x,y,a,b], trimming from the front drops x, and
     * [y,a,b] is written.
     */
    public final void appendLimited(List tags) {

        String json = readFile();
        List list;

        Gson gson = new Gson();
        try {
            // Gson returns null for empty input, and the null check below turns that into an empty
            // list.
            list = gson.fromJson(json, ArrayList.class);
        } catch (JsonSyntaxException e) {
            Logger2.logDebug("a","Tag store corrupted, clearing cached tags");
            list = null;
            writeFile("");
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // stored entries go after the new ones
        tags.addAll(list);

        if (tags.size() > maxSize) {
            while (tags.size() > maxSize && !tags.isEmpty()) {
                tags.remove(0);
            }
        }
        writeFile(new Gson().toJson(tags));
    }

    public final void writeFile(String json) {
        OutputStreamWriter writer = null;
        try {
            // FileOutputStream truncates the file first, so each write replaces the whole content
            // and writing "" empties it.
            writer = new OutputStreamWriter(new FileOutputStream(file));
            writer.write(json);
        } catch (IOException e) {
            Logger2.logError(e, "a");
        } finally {
            if(null != writer) {
                try { writer.close(); }
                catch(IOException e) { Logger2.logError(e, "a"); }
            }
        }
    }
}
