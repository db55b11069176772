package evvorix.vivishoot;

/**
 * 全画面で共有する静的な状態。
 * Static state shared by every activity, view and the core; several threads read and write it.
 */
public class V {
	/**
	 * 設定 / settings: 0 sound, 1 vibration, 2 FPS, 3 radar, 4 effect (true = low), 5 lock-on
	 * (true = tap), 6 D-pad. Title reads them back from "ViViShootP".
	 */
	public static boolean[] config = {true, true, false, true, false, false, false};
	/**
	 * コアからの要求フラグ / request flags the core sets in each step; indexes up to JNI_BUY (15).
	 */
	public static boolean[] JNI = new boolean[16];

	// 選んだステージ・難易度・キャラ / chosen stage (-2 to -4 while selecting), level and character
	public static int Stage = -1;
	public static int LEVEL = 0;
	public static int PLAYER = 0;
	// 現在のウェーブと、そのレベルのウェーブ数 / current wave and the wave count of the level
	public static int WAVECount = -1;
	public static int WAVEMax = 0;

	// 画面サイズ / screen size
	public static int SW = 480;
	public static int SH = 800;

	// FPS計測 / frame rate bookkeeping
	public static int fps = 0;
	public static int frames = 0;
	public static long now = 0;
	public static long past = 0;
	public static long SLEEP_TIME = 10;

	// 実行フラグ / run flags
	public static boolean STOP = true;
	/**
	 * Several threads read these without locks, so a change may not be seen right away.
	 */
	public static boolean Run = true;
	public static boolean START = false;
	public static boolean END = false;
	public static boolean SAVE = false;
	public static boolean showAD = false;
	public static boolean hideAD = false;

	// 傾きセンサー / tilt sensor: zero point and whether the core takes readings
	public static boolean SensorReset = false;
	public static boolean SensorInit = false;
	public static float Orientation = 0;
	public static float Pich = 0;
	public static float Roll = 0;

	// マルチタッチ端末か / whether the device has multi-touch
	public static boolean MultiTouch = false;
}
