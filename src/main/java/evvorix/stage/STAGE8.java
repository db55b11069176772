package evvorix.stage;

/**
 * Same layout as the other stages, with a larger grid and nearly every cell written explicitly.
 */
public class STAGE8 extends EID {
	public static final int	centerX	= 10;
	public static final int	centerY	= 14;
	public static final int	maxX	= 20;
	public static final int	maxY	= 18;
	/**
	 * Holds 360 cells, which is maxX times maxY (20 times 18). Indexes must stay within 0 to 359,
	 * or class loading fails with ArrayIndexOutOfBoundsException.
	 */
	public static final int[]		BG		= new int[360];
	/**
	 * The records are the same five-int groups as in the other stages: 4, 6 and 6 records in one
	 * wave. Adding a value without its four companions would shift every later record.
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
		// Cells are assigned five per line in ascending order. Gaps in the sequence, such as 46 to
		// 53, are left at the default 0. The first 26 and last 21 cells are 2.
		BG[0]	= 2;		BG[1]	= 2;		BG[2]	= 2;		BG[3]	= 2;		BG[4]	= 2;
		BG[5]	= 2;		BG[6]	= 2;		BG[7]	= 2;		BG[8]	= 2;		BG[9]	= 2;
		BG[10]	= 2;		BG[11]	= 2;		BG[12]	= 2;		BG[13]	= 2;		BG[14]	= 2;
		BG[15]	= 2;		BG[16]	= 2;		BG[17]	= 2;		BG[18]	= 2;		BG[19]	= 2;
		BG[20]	= 2;		BG[21]	= 2;		BG[22]	= 2;		BG[23]	= 2;		BG[24]	= 2;
		BG[25]	= 2;		BG[26]	= 1;		BG[27]	= 1;		BG[28]	= 1;		BG[29]	= 1;
		BG[30]	= 1;		BG[31]	= 1;		BG[32]	= 1;		BG[33]	= 1;		BG[34]	= 2;
		BG[35]	= 2;		BG[36]	= 2;		BG[37]	= 2;		BG[38]	= 2;		BG[39]	= 2;
		BG[40]	= 2;		BG[41]	= 2;		BG[42]	= 2;		BG[43]	= 2;		BG[44]	= 2;
		BG[45]	= 1;		BG[54]	= 1;		BG[55]	= 2;		BG[56]	= 2;		BG[57]	= 2;
		BG[58]	= 2;		BG[59]	= 2;		BG[60]	= 2;		BG[61]	= 2;		BG[62]	= 2;
		BG[63]	= 2;		BG[64]	= 2;		BG[65]	= 1;		BG[74]	= 1;		BG[75]	= 2;
		BG[76]	= 2;		BG[77]	= 2;		BG[78]	= 2;		BG[79]	= 2;		BG[80]	= 2;
		BG[81]	= 2;		BG[82]	= 2;		BG[83]	= 2;		BG[84]	= 2;		BG[85]	= 1;
		BG[94]	= 1;		BG[95]	= 2;		BG[96]	= 2;		BG[97]	= 2;		BG[98]	= 2;
		BG[99]	= 2;		BG[100]	= 2;		BG[101]	= 2;		BG[102]	= 2;		BG[103]	= 2;
		BG[104]	= 2;		BG[105]	= 1;		BG[114]	= 1;		BG[115]	= 2;		BG[116]	= 2;
		BG[117]	= 2;		BG[118]	= 2;		BG[119]	= 2;		BG[120]	= 2;		BG[121]	= 2;
		BG[122]	= 2;		BG[123]	= 2;		BG[124]	= 1;		BG[135]	= 1;		BG[136]	= 2;
		BG[137]	= 2;		BG[138]	= 2;		BG[139]	= 2;		BG[140]	= 2;		BG[141]	= 2;
		BG[142]	= 2;		BG[143]	= 2;		BG[144]	= 1;		BG[155]	= 1;		BG[156]	= 2;
		BG[157]	= 2;		BG[158]	= 2;		BG[159]	= 2;		BG[160]	= 2;		BG[161]	= 2;
		BG[162]	= 2;		BG[163]	= 2;		BG[164]	= 1;		BG[175]	= 1;		BG[176]	= 2;
		BG[177]	= 2;		BG[178]	= 2;		BG[179]	= 2;		BG[180]	= 2;		BG[181]	= 2;
		BG[182]	= 2;		BG[183]	= 2;		BG[184]	= 1;		BG[195]	= 1;		BG[196]	= 2;
		BG[197]	= 2;		BG[198]	= 2;		BG[199]	= 2;		BG[200]	= 2;		BG[201]	= 2;
		BG[202]	= 2;		BG[203]	= 1;		BG[216]	= 1;		BG[217]	= 2;		BG[218]	= 2;
		BG[219]	= 2;		BG[220]	= 2;		BG[221]	= 2;		BG[222]	= 2;		BG[223]	= 1;
		BG[236]	= 1;		BG[237]	= 2;		BG[238]	= 2;		BG[239]	= 2;		BG[240]	= 2;
		BG[241]	= 2;		BG[242]	= 2;		BG[243]	= 1;		BG[256]	= 1;		BG[257]	= 2;
		BG[258]	= 2;		BG[259]	= 2;		BG[260]	= 2;		BG[261]	= 2;		BG[262]	= 1;
		BG[277]	= 1;		BG[278]	= 2;		BG[279]	= 2;		BG[280]	= 2;		BG[281]	= 2;
		BG[282]	= 1;		BG[297]	= 1;		BG[298]	= 2;		BG[299]	= 2;		BG[300]	= 2;
		// Indexes 321 through 338 are a continuous run of 1. Together with the 2s on either side,
		// this covers 318 to 359 with no zero cells.
		BG[301]	= 1;		BG[318]	= 1;		BG[319]	= 2;		BG[320]	= 2;		BG[321]	= 1;
		BG[322]	= 1;		BG[323]	= 1;		BG[324]	= 1;		BG[325]	= 1;		BG[326]	= 1;
		BG[327]	= 1;		BG[328]	= 1;		BG[329]	= 1;		BG[330]	= 1;		BG[331]	= 1;
		BG[332]	= 1;		BG[333]	= 1;		BG[334]	= 1;		BG[335]	= 1;		BG[336]	= 1;
		BG[337]	= 1;		BG[338]	= 1;		BG[339]	= 2;		BG[340]	= 2;		BG[341]	= 2;
		BG[342]	= 2;		BG[343]	= 2;		BG[344]	= 2;		BG[345]	= 2;		BG[346]	= 2;
		BG[347]	= 2;		BG[348]	= 2;		BG[349]	= 2;		BG[350]	= 2;		BG[351]	= 2;
		BG[352]	= 2;		BG[353]	= 2;		BG[354]	= 2;		BG[355]	= 2;		BG[356]	= 2;
		BG[357]	= 2;		BG[358]	= 2;		BG[359]	= 2;
	}
}
