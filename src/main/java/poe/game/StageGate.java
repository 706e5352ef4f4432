/*
 * Holds two shared counters: 5 stage gates, and the current gate, which starts at 1.
 */
package poe.game;

public class StageGate {
	public static int m_stageGateNum = 5;
	public static int m_currentGateNum = 1;
	
}
