package testsupport;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a program's main in a child JVM with the given working directory, as its user runs it from a
 * project root, so that programs writing relative paths never touch the project tree.
 */
public final class MainRunner {

  private MainRunner() {}

  /** Runs mainClass with the test class path (plus extra entries); returns the exit code. */
  public static int run(Path workingDir, Class<?> mainClass, List<Path> extraClassPath, String... args)
      throws Exception {
    StringBuilder cp = new StringBuilder(System.getProperty("java.class.path"));
    for (Path p : extraClassPath) {
      cp.append(File.pathSeparator).append(p.toAbsolutePath());
    }
    List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", cp.toString(), mainClass.getName()));
    cmd.addAll(List.of(args));
    Path log = Files.createTempFile("main-run", ".log");
    Process p = new ProcessBuilder(cmd).directory(workingDir.toFile()).redirectErrorStream(true)
        .redirectOutput(log.toFile()).start();
    if (!p.waitFor(5, TimeUnit.MINUTES)) {
      p.destroyForcibly();
      throw new IllegalStateException(mainClass.getName() + " did not end");
    }
    System.out.print(Files.readString(log));
    return p.exitValue();
  }

  public static int run(Path workingDir, Class<?> mainClass, String... args) throws Exception {
    return run(workingDir, mainClass, List.of(), args);
  }
}
