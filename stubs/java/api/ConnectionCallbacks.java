// Stand-in for the API client library's ConnectionCallbacks type (only named by ServiceHelper.createClient).
package api;

public interface ConnectionCallbacks {
}
