/*
 * Runs the app by hand from a terminal. main runs the session method through JUnitCore under the
 * runner that AppTestBase sets, then exits with 0 only if the run succeeded. session launches the
 * app once through AppDriver and reads standard input line by line. Each command maps to one
 * AppDriver call, after which the new toasts and the screen description are printed. An
 * AssertionError from a command is reported and the loop goes on, while any other exception ends
 * the run and main prints its trace to standard error.
 */
package com.elririx.pangpanggou.run;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The app in a terminal: starts it from its launcher against the stand-in backend and reads
 * commands from standard input (help lists them). Not a test: surefire's default names skip it.
 */
public class AppSession extends AppTestBase {

    public static void main(String[] args) {
        // A value passed with -D on the command line is kept; false is set only when nothing was
        // given.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // runClasses blocks until session returns, which happens on quit or at the end of input.
        Result result = JUnitCore.runClasses(AppSession.class);
        for (Failure failure : result.getFailures()) {
            // What the phone's log would show when the app throws.
            System.err.print(failure.getTrace());
        }
        // The exit code lets a calling script tell a clean quit (0) from a crash (1).
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        AppDriver app = new AppDriver().launch();
        show(app);
        // Only one reader wraps System.in, so lines already buffered are not lost between
        // commands.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 3 keeps everything after the second word in words[2], so the text for
            // type and the JSON for push may contain spaces.
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    // A blank line prints nothing, not even the screen again.
                    case "":
                        continue;
                    case "quit":
                        return;
                    case "show":
                        break;
                    case "tap":
                        // The id or text is taken from the trimmed line rather than from words, so
                        // a label that contains spaces arrives whole; substring(4) skips "tap" and
                        // the space after it.
                        app.tap(line.trim().substring(4).trim());
                        break;
                    case "hold":
                        app.hold(line.trim().substring(5).trim());
                        break;
                    case "scroll":
                        app.scroll(words.length > 1 ? words[1] : null);
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        app.back();
                        break;
                    case "push":
                        app.push(words.length > 1 ? words[1] : "", words.length > 2 ? words[2] : "");
                        break;
                    case "js":
                        // Unlike words, this split has no limit, so each argument after the method
                        // name becomes its own string; for "js getToken a b" the call is
                        // js("zgBridge", "getToken", ["a", "b"]).
                        String[] call = line.trim().split("\\s+");
                        System.out.println("(js) " + call[1] + " = "
                                + app.js("zgBridge", call[1], Arrays.copyOfRange(call, 2, call.length)));
                        break;
                    case "open":
                        app.open(words[1]);
                        break;
                    case "photo":
                        app.photo(line.trim().substring(5).trim());
                        break;
                    case "wait":
                        app.pump();
                        break;
                    default:
                        System.out.println("commands: show | tap <id or text> (<id or text>#2: the second) | hold <id or text> | scroll [id] | type <id> <text> | back | wait | photo <file> | open <link> | push <extraMsgType> [json extras] | js <bridge method> [args] | quit");
                        // An unknown command prints the help and skips the redisplay.
                        continue;
                }
            } catch (AssertionError e) {
                // Only the first line of the message is printed, so a multi-line driver message
                // stays one line; the screen is still shown after it.
                System.out.println("! " + e.getMessage().split("\n")[0]);
            }
            show(app);
        }
    }

    /**
     * Prints the toasts gathered since the last call before the screen, then flushes so that a
     * program reading the pipe sees the whole screen before it sends the next command.
     */
    private static void show(AppDriver app) {
        for (String toast : app.newToasts()) {
            System.out.println("(toast) " + toast);
        }
        System.out.print(app.describe());
        System.out.flush();
    }
}
