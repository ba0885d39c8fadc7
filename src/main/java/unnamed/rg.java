package unnamed;

/** The platform LocusId (API 29 and above) for an id. */
public final class rg {
    public static android.content.LocusId a(String id) {
        return new android.content.LocusId(id);
    }
}
