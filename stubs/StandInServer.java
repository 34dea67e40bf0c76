// Stand-in for the game server, which cannot be had here: no game logic. It accepts one client,
// prints each frame the client sends ([byte command][int length][payload]) and sends one frame for
// each line typed: COMMAND then fields b:1 s:2 i:3 z:true u:text_with_spaces f:path (byte, short,
// int, boolean, UTF with _ for a space, a file as a short length and its bytes).
// Run: java stubs/StandInServer.java PORT
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
		System.out.println("stand-in server listening on " + args[0]);
		Socket client = server.accept();
		System.out.println("client connected");
		DataOutputStream out = new DataOutputStream(client.getOutputStream());
		Thread typing = new Thread(() -> {
			try {
				BufferedReader lines = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
				for (String line; (line = lines.readLine()) != null;) {
					String[] words = line.trim().split("\\s+");
					if (words[0].isEmpty())
						continue;
					try {
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						DataOutputStream fields = new DataOutputStream(bytes);
						for (int i = 1; i < words.length; i++) {
							String value = words[i].substring(2);
							switch (words[i].charAt(0)) {
							case 'b': fields.writeByte(Integer.parseInt(value)); break;
							case 's': fields.writeShort(Integer.parseInt(value)); break;
							case 'i': fields.writeInt(Integer.parseInt(value)); break;
							case 'z': fields.writeBoolean(Boolean.parseBoolean(value)); break;
							case 'u': fields.writeUTF(value.replace('_', ' ')); break;
							case 'f':
								byte[] file = Files.readAllBytes(Paths.get(value));
								fields.writeShort(file.length);
								fields.write(file);
								break;
							default: throw new IllegalArgumentException("unknown field " + words[i]);
							}
						}
						out.writeByte(Integer.parseInt(words[0]));
						out.writeInt(bytes.size());
						bytes.writeTo(out);
						out.flush();
						System.out.println("sent " + words[0] + " " + Arrays.toString(bytes.toByteArray()));
					} catch (RuntimeException e) {
						System.out.println("not sent: " + e);
					}
				}
			} catch (Exception e) {
				System.out.println("typing stopped: " + e);
			}
		});
		typing.setDaemon(true);
		typing.start();
		DataInputStream in = new DataInputStream(client.getInputStream());
		try {
			while (true) {
				byte command = in.readByte();
				byte[] payload = new byte[in.readInt()];
				in.readFully(payload);
				System.out.println("received " + command + " " + Arrays.toString(payload));
			}
		} catch (IOException e) {
			System.out.println("client gone: " + e);
		}
	}
}
