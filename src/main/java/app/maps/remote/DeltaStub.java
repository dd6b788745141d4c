/*
 * Base for local DeltaService binders, attached with null descriptor, kind 0.
 */
package app.maps.remote;

public abstract class DeltaStub extends NativeStubBase implements DeltaService {
    public static final int DEFAULT_KIND = 0x00;

    protected DeltaStub() {
        super(null, DEFAULT_KIND);
    }
}
