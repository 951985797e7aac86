/*
 * Minecraft's formatting code for gold, which the tested action-bar messages begin with.
 */
package dorlaro.animal_tamer.Utils;

public class Reference {
    public static final String colorCode = "§6";
}
