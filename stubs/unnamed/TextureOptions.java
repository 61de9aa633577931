// Stand-in for AndEngine GLES1's TextureOptions: the filter/wrap settings a texture is made with.
// Nothing is rendered here, so an option is only a token; the constants are the ones the code names.
package unnamed;

public final class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions ALTERNATE = new TextureOptions();
	public static final TextureOptions COMMON = new TextureOptions();
	public static final TextureOptions SHIP = new TextureOptions();

	private TextureOptions() {
	}
}
