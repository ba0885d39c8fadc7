package unnamed;

/** Runs once a connector's future is done: the connection ends and the client disconnects. */
public final class ConnectorTask implements Runnable {
    public final ServiceConnector connector;
    public final int kind;

    public ConnectorTask(ServiceConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (connector.lock) {
            connector.connecting = false;
        }
        connector.client.disconnect();
    }
}
