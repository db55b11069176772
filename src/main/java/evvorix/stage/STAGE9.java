package evvorix.stage;

/**
 * Grid and wave data for this stage, filled in by the static initializer when the class loads.
 */
public class STAGE9 extends EID {
	public static final int	centerX	= 9;
	public static final int	centerY	= 8;
	public static final int	maxX	= 17;
	public static final int	maxY	= 12;
	/**
	 * Holds 204 cells, which is maxX times maxY (17 times 12). The highest index written is 201,
	 * so 202 and 203 stay 0.
	 */
	public static final int[]		BG		= new int[204];
	/**
	 * The records are flat groups of five ints: 4, 6 and 6 in the single wave. Keep each group's
	 * length a multiple of five.
	 */
	public static final int[][][]	WAVE	= new int[][][] {
		/* Wave 1. */
		{
			/* 1. */
			{
				10,	4,	6,	0,	0,
				10,	4,	10,	0,	0,
				10,	12,	6,	0,	0,
				10,	12,	10,	0,	0,
			},
			/* 2. */
			{
				10,	4,	6,	0,	0,
				10,	4,	10,	0,	0,
				10,	12,	6,	0,	0,
				10,	12,	10,	0,	0,
				14,	8,	4,	0,	0,
				14,	8,	12,	0,	0,
			},
			/* 3. */
			{
				14,	4,	6,	0,	0,
				14,	4,	10,	0,	0,
				14,	12,	6,	0,	0,
				14,	12,	10,	0,	0,
				10,	8,	4,	0,	0,
				10,	8,	12,	0,	0,
			},
		},
	};

	static {
		// Only nonzero cells are listed, with values 1 or 2. Skipped indexes such as 10 to 22
		// remain 0.
		BG[6]	= 2;
		BG[7]	= 2;
		BG[8]	= 2;
		BG[9]	= 2;
		BG[23]	= 2;
		BG[24]	= 2;
		BG[25]	= 2;
		BG[26]	= 2;
		BG[27]	= 2;
		BG[34]	= 2;
		BG[39]	= 2;
		BG[40]	= 2;
		BG[41]	= 2;
		BG[42]	= 1;
		BG[43]	= 2;
		BG[44]	= 2;
		BG[45]	= 2;
		BG[55]	= 2;
		BG[56]	= 2;
		BG[57]	= 2;
		BG[58]	= 1;
		BG[60]	= 1;
		BG[61]	= 2;
		BG[62]	= 2;
		BG[63]	= 2;
		BG[71]	= 2;
		BG[72]	= 2;
		BG[73]	= 2;
		BG[74]	= 1;
		BG[78]	= 1;
		BG[79]	= 2;
		BG[80]	= 2;
		BG[81]	= 2;
		BG[87]	= 2;
		BG[88]	= 2;
		BG[89]	= 2;
		BG[90]	= 1;
		BG[96]	= 1;
		BG[97]	= 2;
		BG[98]	= 2;
		BG[99]	= 2;
		BG[103]	= 2;
		BG[104]	= 2;
		BG[105]	= 2;
		BG[106]	= 1;
		BG[110]	= 1;
		BG[114]	= 1;
		BG[115]	= 2;
		BG[116]	= 2;
		BG[117]	= 2;
		BG[119]	= 2;
		BG[120]	= 2;
		BG[121]	= 2;
		BG[122]	= 1;
		BG[132]	= 1;
		BG[133]	= 2;
		BG[134]	= 2;
		BG[135]	= 2;
		BG[136]	= 2;
		BG[137]	= 2;
		BG[138]	= 1;
		BG[150]	= 1;
		BG[151]	= 2;
		BG[152]	= 2;
		BG[153]	= 2;
		BG[154]	= 2;
		BG[155]	= 2;
		BG[156]	= 1;
		BG[157]	= 1;
		BG[158]	= 1;
		BG[159]	= 1;
		BG[160]	= 1;
		BG[161]	= 1;
		BG[162]	= 1;
		// Indexes 156 to 166 form an unbroken run of 1 that sits between runs of 2.
		BG[163]	= 1;
		BG[164]	= 1;
		BG[165]	= 1;
		BG[166]	= 1;
		BG[167]	= 2;
		BG[168]	= 2;
		BG[169]	= 2;
		BG[171]	= 2;
		BG[172]	= 2;
		BG[173]	= 2;
		BG[174]	= 2;
		BG[175]	= 2;
		BG[176]	= 2;
		BG[177]	= 2;
		BG[178]	= 2;
		BG[179]	= 2;
		BG[180]	= 2;
		BG[181]	= 2;
		BG[182]	= 2;
		BG[183]	= 2;
		BG[184]	= 2;
		BG[185]	= 2;
		BG[189]	= 2;
		BG[190]	= 2;
		BG[191]	= 2;
		BG[192]	= 2;
		BG[193]	= 2;
		BG[194]	= 2;
		BG[195]	= 2;
		BG[196]	= 2;
		BG[197]	= 2;
		BG[198]	= 2;
		BG[199]	= 2;
		BG[200]	= 2;
		BG[201]	= 2;
	}
}
