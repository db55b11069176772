package evvorix.stage;

/**
 * ステージデータの親クラス。
 * Superclass of the STAGE data classes. Each holds centerX, centerY, maxX, maxY, BG (maxX*maxY
 * cells, row by row: 0 floor, 1 edge, 2 wall) and WAVE[level][wave], records of five ints: enemy
 * type, cell x, cell y, 0, and the steps the enemy waits before it appears. The centre and the
 * records count cells from 1: x, y is BG[(y-1)*maxX+(x-1)].
 */
public abstract class EID {

	/**
	 * 外周は壁、その内側は縁、残りは床 / fills a plain arena: the outer ring wall, the ring inside
	 * it edge, the rest floor.
	 */
	protected static void arena(int[] bg, int maxX, int maxY) {
		for (int y = 0; y < maxY; y++) {
			for (int x = 0; x < maxX; x++) {
				// Distance to the nearest border. For 17x17: ring 0 wall, ring 1 edge, rings 2-8
				// floor. bg must hold maxX*maxY ints.
				int ring = Math.min(Math.min(x, y), Math.min(maxX - 1 - x, maxY - 1 - y));
				bg[y * maxX + x] = ring == 0 ? 2 : ring == 1 ? 1 : 0;
			}
		}
	}
}
