package dorlaro.animal_tamer.Goals;

/**
 * Marks the goals this mod adds, so they can be told apart from the mob's own.
 */
public interface IModGoal {
}
