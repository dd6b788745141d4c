/*
 * Base for local EtaService binders, attached with null descriptor, kind 0.
 */
package app.maps.remote;

public abstract class EtaStub extends NativeStubBase implements EtaService {
    public static final int DEFAULT_KIND = 0x00;

    protected EtaStub() {
        super(null, DEFAULT_KIND);
    }
}
