// Stand-in for the HTTP database gateway that MySQL数据库's PHP地址 names: its protocol on 127.0.0.1, over JDBC to MariaDB.
package openapi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Reads the form field captcha: base64 of "MSDATA"+host|*|user|*|password|*|database|*|code|*|command|*|args.
 * Replies with the command's name followed by its result; "Failed" on any error. Rows are each field
 * followed by |.+.|, joined by |.*.|. Given SQL (where, set, fields, raw statements) runs as given;
 * inserted values and limits are parameters. One connection per login is kept, so GetID sees the last insert.
 */
public class DatabaseGateway {
	private final HttpServer server;
	private final Map<String, Connection> connections = new HashMap<>();

	/** Listens on 127.0.0.1 at the port, a free one for 0. */
	public DatabaseGateway(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		for (Connection c : connections.values()) {
			try {
				c.close();
			} catch (SQLException e) {
			}
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		String reply = "Failed";
		for (String field : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1).split("&")) {
			if (field.startsWith("captcha=")) {
				try {
					String cmd = new String(Base64.getDecoder().decode(URLDecoder.decode(field.substring(8), "UTF-8")),
							StandardCharsets.UTF_8);
					String[] p = cmd.split(Pattern.quote("|*|"), -1);
					if (cmd.startsWith("MSDATA")) {
						reply = p[5] + answer(p, ex.getRemoteAddress().getAddress().getHostAddress());
					}
				} catch (SQLException | RuntimeException e) {
					reply = "Failed";
				}
			}
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String answer(String[] p, String clientIp) throws SQLException {
		String host = p[0].substring(6);
		Connection c = connection(host, p[1], p[2], p[3]);
		switch (p[5]) {
		case "Connect":
			return "Succeeded";
		case "Getip":
			return clientIp;
		case "Getinfo":
			switch (p[6]) {
			case "2":
				return host + " via TCP/IP";
			case "4":
				return c.getMetaData().getDriverName() + " " + c.getMetaData().getDriverVersion();
			}
			return value(c, new String[] { "", "SELECT VERSION()", "", "SELECT @@protocol_version", "",
					"SELECT CONCAT('Uptime: ', VARIABLE_VALUE) FROM information_schema.GLOBAL_STATUS WHERE VARIABLE_NAME='UPTIME'" }
					[Integer.parseInt(p[6])]);
		case "STables":
			return rows(c.createStatement().executeQuery("SHOW TABLES"), "", ",");
		case "RQuery": {
			Statement st = c.createStatement();
			String sql = String.join("|*|", Arrays.copyOfRange(p, 6, p.length));
			return st.execute(sql) ? rows(st.getResultSet(), "|.+.|", "|.*.|") : String.valueOf(st.getUpdateCount());
		}
		case "GRNumNC":
			return value(c, "SELECT COUNT(*) FROM " + p[6]);
		case "GRNum":
			return value(c, "SELECT COUNT(*) FROM " + p[6] + where(p[7]));
		case "GRMax":
			return value(c, "SELECT MAX(" + p[7] + ") FROM " + p[6]);
		case "GetID":
			return value(c, "SELECT LAST_INSERT_ID()");
		case "IsData": {
			String[] values = p[8].split(",", -1);
			String marks = String.join(",", Collections.nCopies(values.length, "?"));
			PreparedStatement st = c.prepareStatement("INSERT INTO " + p[6] + " (" + p[7] + ") VALUES (" + marks + ")");
			for (int i = 0; i < values.length; i++) {
				st.setString(i + 1, values[i]);
			}
			return String.valueOf(st.executeUpdate());
		}
		case "CgData":
			return String.valueOf(c.createStatement().executeUpdate("UPDATE " + p[6] + " SET " + p[7] + where(p[8])));
		case "CcData":
			return String.valueOf(c.createStatement().executeUpdate("DELETE FROM " + p[6] + where(p[7])));
		case "QrData":
			return rows(c.createStatement().executeQuery("SELECT " + p[7] + " FROM " + p[6] + where(p[8])), "|.+.|", "|.*.|");
		case "QLData": {
			String[] limit = p[9].split(",");
			PreparedStatement st = c.prepareStatement("SELECT " + p[7] + " FROM " + p[6] + where(p[8]) + " LIMIT ?,?");
			st.setInt(1, Integer.parseInt(limit[0].trim()));
			st.setInt(2, Integer.parseInt(limit[1].trim()));
			return rows(st.executeQuery(), "|.+.|", "|.*.|");
		}
		}
		throw new SQLException("unknown command " + p[5]);
	}

	private Connection connection(String host, String user, String password, String database) throws SQLException {
		String key = String.join("\n", host, user, password, database);
		Connection c = connections.get(key);
		if (c == null || !c.isValid(2)) {
			Properties login = new Properties();
			login.setProperty("user", user);
			login.setProperty("password", password);
			c = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://" + host + "/" + database, login);
			connections.put(key, c);
		}
		return c;
	}

	private static String where(String condition) {
		return condition.isEmpty() ? "" : " WHERE " + condition;
	}

	/** The first column of the first row; an error for none or NULL. */
	private static String value(Connection c, String sql) throws SQLException {
		ResultSet r = c.createStatement().executeQuery(sql);
		String v = r.next() ? r.getString(1) : null;
		if (v == null) {
			throw new SQLException("no value");
		}
		return v;
	}

	/** Each field followed by the field mark, the rows joined by the row mark; one field without a mark. */
	private static String rows(ResultSet r, String fieldMark, String rowMark) throws SQLException {
		StringBuilder s = new StringBuilder();
		int n = r.getMetaData().getColumnCount();
		while (r.next()) {
			if (s.length() > 0) {
				s.append(rowMark);
			}
			for (int i = 1; i <= n; i++) {
				String v = r.getString(i);
				s.append(v == null ? "" : v).append(fieldMark);
			}
		}
		return s.toString();
	}
}
