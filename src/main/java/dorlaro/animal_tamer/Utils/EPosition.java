/*
 * The two states a tamed pet switches between; FOLLOWING is the default.
 */
package dorlaro.animal_tamer.Utils;

public enum EPosition {
    FOLLOWING,
    STOPPED
}
