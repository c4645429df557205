// Stand-in for the consent SDK's consent-information client: remembers that a request was made and
// runs requests on its worker.
package registry;

import work.TaskRunner;

public final class RequestClient {
    public final Object lock = new Object();
    public boolean requested;
    public final TaskRunner worker = new TaskRunner();
}
