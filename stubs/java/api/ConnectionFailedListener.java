// Stand-in for the API client library's ConnectionFailedListener type (only named by ServiceHelper.createClient).
package api;

public interface ConnectionFailedListener {
}
