/*
 * Holds the one map of mob UUID to EntityData that the whole plugin shares. load replaces its
 * content from the file, and save writes back only entries that have an owner, and only after a
 * markDirty call. A failed read or write is printed and not thrown.
 */
package dorlaro.animal_tamer.Registry;

import dorlaro.animal_tamer.Utils.EPosition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Maps an entity UUID to its data. Tamed entries are kept in a text file, one line each: entity
 * UUID, owner UUID and state.
 */
public class EntityRegistry {
    /**
     * This is the public map that ModHelper and the tests read and write directly; nothing copies
     * it.
     */
    public static Map<UUID, EntityData> entries = new HashMap<>();
    /**
     * dirty is set by markDirty and cleared by load or by a successful write.
     */
    private static boolean dirty;

    public static void markDirty() {
        dirty = true;
    }

    public static void load(File file) {
        entries.clear();
        dirty = false;
        // A missing file, as on a first start, leaves the registry empty without any error.
        if (!file.exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                // Each line needs all three space-separated fields. A shorter line, a bad UUID or
                // an unknown state name throws an unchecked exception, which the catch below does
                // not take.
                String[] parts = line.split(" ");
                EntityData data = new EntityData();
                data.setOwner(UUID.fromString(parts[1]));
                data.setState(EPosition.valueOf(parts[2]));
                entries.put(UUID.fromString(parts[0]), data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void save(File file) {
        // If nothing changed, the existing file is left as it is.
        if (!dirty) {
            return;
        }
        StringBuilder out = new StringBuilder();
        entries.forEach((id, data) -> {
            // Untamed entries, which are created by any click, are skipped. A saved line looks
            // like "<fox uuid> <owner uuid> STOPPED".
            if (!data.isUntamed()) {
                out.append(id).append(' ').append(data.getOwnerUUID()).append(' ').append(data.getState()).append('\n');
            }
        });
        try {
            // This creates the data folder on the first save.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), out);
            // dirty is cleared only after the write succeeds, so a failed save is tried again on
            // the next call.
            dirty = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
