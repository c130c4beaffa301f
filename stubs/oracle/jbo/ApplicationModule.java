// Stand-in for the ADF Business Components runtime (no registry we reach serves it): own code,
// written from this project's callers, with only the members they use.
package oracle.jbo;

public interface ApplicationModule {
}
