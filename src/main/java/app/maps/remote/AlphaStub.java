/*
 * Base for local AlphaService binders, attached with null descriptor, kind 0.
 */
package app.maps.remote;

public abstract class AlphaStub extends NativeStubBase implements AlphaService {
    public static final int DEFAULT_KIND = 0x00;

    protected AlphaStub() {
        super(null, DEFAULT_KIND);
    }
}
