// Stand-in for the API client library's ApiOptions type (only named by ServiceHelper.createClient).
package api;

public interface ApiOptions {
}
