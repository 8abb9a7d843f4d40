/**
 * Told the result of each finished game; LiftMaster records it in the high score table.
 */
public interface Observer {

    /**
     * Returns true when the score entered the table.
     */
    boolean notifyScore(int score, byte level);
}
