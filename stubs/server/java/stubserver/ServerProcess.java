// Stand-in support (not part of the app): starts the stand-in API server once, in its own JVM, for the tests and the
// README's start. The build passes its class path, certificate and data folder as system properties.
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class ServerProcess {
    private static Process process;

    private ServerProcess() {
    }

    public static synchronized void start() throws Exception {
        // Each Robolectric sandbox loads this class anew; the JVM's system properties tell them the server is up.
        if (process != null || System.getProperty("stub.server.started") != null)
            return;
        process = new ProcessBuilder(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("stub.server.cp"), "stubserver.ApiServer", "443",
                System.getProperty("javax.net.ssl.trustStore"), System.getProperty("javax.net.ssl.trustStorePassword"),
                System.getProperty("stub.server.data"))
                .redirectErrorStream(true)
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.equals("READY"))
            System.out.println("[server] " + line);
        if (line == null)
            throw new IllegalStateException("The stand-in server did not start");
        System.setProperty("stub.server.started", "true");
        Thread drain = new Thread(() -> out.lines().forEach(l -> System.out.println("[server] " + l)));
        drain.setDaemon(true);
        drain.start();
    }
}
