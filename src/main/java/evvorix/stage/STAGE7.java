package evvorix.stage;

/**
 * Stage data lives only in static final fields, and the static block fills BG once when the class
 * is loaded.
 */
public class STAGE7 extends EID {
	public static final int	centerX	= 9;
	public static final int	centerY	= 11;
	public static final int	maxX	= 17;
	public static final int	maxY	= 13;
	/**
	 * Holds 238 cells, which is 17 times 14. Any index not set in the static block keeps the Java
	 * default of 0.
	 */
	public static final int[]		BG		= new int[238];
	/**
	 * Each inner array is a flat list of five-int records, so its length must stay a multiple of
	 * five. This table has one wave with three groups of 4, 6 and 6 records.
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
		// Only the nonzero cells are written, using the values 1 and 2. The largest index set is
		// 232, which is inside the 238-cell bound.
		BG[6]	= 2;
		BG[7]	= 2;
		BG[8]	= 2;
		BG[9]	= 2;
		BG[10]	= 2;
		BG[11]	= 2;
		BG[22]	= 2;
		BG[23]	= 2;
		BG[24]	= 2;
		BG[25]	= 1;
		BG[26]	= 2;
		BG[27]	= 2;
		BG[28]	= 2;
		BG[38]	= 2;
		BG[39]	= 2;
		BG[40]	= 2;
		BG[41]	= 1;
		BG[43]	= 1;
		BG[44]	= 2;
		BG[45]	= 2;
		BG[46]	= 2;
		BG[53]	= 2;
		BG[54]	= 2;
		BG[55]	= 2;
		BG[56]	= 2;
		BG[57]	= 1;
		BG[61]	= 1;
		BG[62]	= 2;
		BG[63]	= 2;
		BG[64]	= 2;
		BG[70]	= 2;
		BG[71]	= 2;
		BG[72]	= 2;
		BG[73]	= 1;
		BG[79]	= 1;
		BG[80]	= 2;
		BG[81]	= 2;
		BG[82]	= 2;
		BG[86]	= 2;
		BG[87]	= 2;
		BG[88]	= 2;
		BG[89]	= 1;
		BG[97]	= 1;
		BG[98]	= 2;
		BG[99]	= 2;
		BG[100]	= 2;
		BG[102]	= 2;
		BG[103]	= 2;
		BG[104]	= 1;
		BG[105]	= 1;
		BG[115]	= 1;
		BG[116]	= 1;
		BG[117]	= 2;
		BG[118]	= 2;
		BG[119]	= 2;
		BG[120]	= 1;
		BG[134]	= 1;
		BG[135]	= 2;
		BG[136]	= 2;
		BG[137]	= 2;
		BG[138]	= 1;
		BG[139]	= 1;
		BG[149]	= 1;
		BG[150]	= 1;
		BG[151]	= 2;
		BG[152]	= 2;
		BG[153]	= 2;
		BG[154]	= 2;
		BG[155]	= 2;
		BG[156]	= 2;
		BG[157]	= 1;
		BG[158]	= 1;
		BG[159]	= 1;
		BG[163]	= 1;
		BG[164]	= 1;
		BG[165]	= 1;
		BG[166]	= 2;
		BG[167]	= 2;
		BG[168]	= 2;
		BG[169]	= 2;
		BG[172]	= 2;
		BG[173]	= 2;
		BG[174]	= 2;
		BG[175]	= 2;
		BG[176]	= 1;
		BG[180]	= 1;
		BG[181]	= 2;
		BG[182]	= 2;
		BG[183]	= 2;
		BG[184]	= 2;
		BG[190]	= 2;
		BG[191]	= 2;
		BG[192]	= 2;
		BG[193]	= 1;
		BG[197]	= 1;
		BG[198]	= 2;
		BG[199]	= 2;
		BG[200]	= 2;
		BG[209]	= 2;
		BG[210]	= 2;
		BG[211]	= 1;
		BG[212]	= 1;
		BG[213]	= 1;
		BG[214]	= 2;
		BG[215]	= 2;
		BG[226]	= 2;
		BG[227]	= 2;
		BG[228]	= 2;
		BG[229]	= 2;
		BG[230]	= 2;
		BG[231]	= 2;
		BG[232]	= 2;
	}
}
