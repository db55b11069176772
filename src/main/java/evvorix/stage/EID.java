package evvorix.stage;

/**
 * ステージデータの親クラス。
 * Superclass of the STAGE data classes. Each holds centerX, centerY, maxX, maxY, BG (maxX*maxY
 * cells: 0 floor, 1 edge, 2 wall) and WAVE[level][wave], records of five ints: enemy type, cell x,
 * cell y, 0, and the steps the enemy waits before it appears.
 */
public abstract class EID {
}
