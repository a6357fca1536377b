/*
 * Tests the plugin end to end by running the Server stub's main on a script of name and action
 * pairs and comparing everything it prints. run swaps System.out for a buffer for one session.
 * removeConfig deletes the saved config before each test, so the first session starts from the
 * bundled defaults; a later session in the same test reads what an earlier one saved.
 */
package obtenor.bukkit.invisibilitytorch;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.*;

public class InvisibilityTorchTest {
	/**
	 * Expected output when al turns the torch on with al and bo online: a hide line for each of
	 * them, then the notice.
	 */
	private static final String HIDDEN = "al hides al\nal hides bo\nal: [InvisbilityTorch] All players have now been hidden from you!\n";

	@Before
	public void removeConfig() {
		new File("plugins/InvisibilityTorch/config.yml").delete();
	}

	private String run(String args) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main(args.split(" "));
		System.setOut(console);
		return out.toString();
	}

	@Test
	public void vanishallHidesThenShows() throws Exception {
		assertEquals("al hides al\n" + HIDDEN + "al hides al\nal shows al\nal shows bo\nal: [InvisbilityTorch] All players are now visible!\n",
				run("al op bo join al /vanishall al /vanishall"));
		// Also calls onCommand directly with a lambda sender that is not a Player and with null
		// args; the test fails if this throws.
		new InvisibilityTorch().onCommand(name -> true, new org.bukkit.command.Command("vanishall"), "vanishall", null);
	}

	@Test
	public void itemTogglesAndStaysInHandOnlyWithPermission() throws Exception {
		String refused = "bo: You don't have permission to use the InvisibilityTorch!\n";
		// use takes the next token as the item id. Op al keeps item 50 in hand, item 1 prints
		// nothing, and non-op bo is refused for both the item and the command.
		assertEquals("al hides al\n" + HIDDEN + "al keeps 50\n" + refused + refused, run("al op bo join al use 50 al use 1 bo use 50 bo /vanishall"));
	}

	@Test
	public void infoCommand() throws Exception {
		assertEquals("bo: --- InvisibilityTorch ---\nbo: This plugin is made by examplecreator!\nbo: http://dev.bukkit.org/bukkit-plugins/invisibilitytorch\n",
				run("bo join bo /invisibilitytorch"));
	}

	@Test
	public void torchStaysOnAfterRestart() throws Exception {
		// This session saves al's torch as on, so in the next session al gets the restore message
		// on joining.
		run("al op al /vanishall");
		assertEquals("al: [InvisbilityTorch] When you logged out, you had the InvisibilityTorch on, it is on now.\nal hides bo\nal hides al\nal hides al\nal hides cy\n",
				run("bo join al op cy join"));
	}
}
