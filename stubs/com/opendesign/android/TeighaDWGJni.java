// Stand-in for the ODA Teigha DWG engine (com.opendesign.android.TeighaDWGJni, native, not served).
// It reads the plainest drawing format, a UTF-8 text file:
//   AC1015                          magic: the first line starts with "AC10", otherwise the file is refused
//   LAYOUT <name>                   one per layout (none: "Model")
//   LAYER <name> on|off             one per layer (none: "0")
//   LINE <layer> <x1> <y1> <x2> <y2>
//   BLOCK <name> <x1>,<y1> <x2>,<y2>                        written by createBlock
//   MARK <id> PEN|TEXT|CLOUD <color> <user|-> <x,y;x,y;...> [text]   written by saveDwg
// Screen points map to drawing units through the view state (pan, zoom, rotation, orbit; identity after open).
package com.opendesign.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TeighaDWGJni {
    private static final class Mark {
        int id, color;
        String type, user, text = "";
        List<float[]> points = new ArrayList<>();
    }

    private static String filePath;
    private static final List<String> layouts = new ArrayList<>();
    private static final LinkedHashMap<String, Boolean> layers = new LinkedHashMap<>();
    private static final List<String> lines = new ArrayList<>(), blocks = new ArrayList<>();
    private static final List<Mark> marks = new ArrayList<>();
    private static final List<float[]> crossPoints = new ArrayList<>(), markCrosses = new ArrayList<>();
    private static int currLayout, renderMode, layerCursor, nextMarkId, markColor = 1;
    private static String markUser = "";
    private static float panX, panY, scale = 1, rotation, orbitX, orbitY;
    private static boolean crossIsClosed;
    private static float[] textAnchor;
    private static Mark pen;

    /** Fonts: this engine draws no text styles, so there is nothing to load or release. */
    public static void init(String fontFolder) {
    }

    /**
     * The body is empty here, so nothing is released, while the native engine's finit shuts down
     * the platform services that its init started.
     */
    public static void finit() {
    }

    private static List<String> readDrawing(String path) {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (!text.startsWith("AC10")) return null;
            List<String> result = new ArrayList<>();
            for (String line : text.split("\r?\n")) result.add(line.trim());
            return result;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static float[] point(String xy) {
        String[] p = xy.split(",");
        return new float[]{Float.parseFloat(p[0]), Float.parseFloat(p[1])};
    }

    public static synchronized boolean open(String path) {
        close();
        List<String> content = readDrawing(path);
        if (content == null) return false;
        try {
            for (String line : content.subList(1, content.size())) {
                String[] t = line.split("\\s+", 7);
                switch (t[0]) {
                    case "LAYOUT": layouts.add(t[1]); break;
                    case "LAYER": layers.put(t[1], !"off".equals(t[2])); break;
                    case "LINE":
                        for (int i = 2; i <= 5; i++) Float.parseFloat(t[i]);
                        lines.add(line.substring(5));
                        break;
                    case "BLOCK": blocks.add(line.substring(6)); break;
                    case "MARK":
                        Mark m = new Mark();
                        m.id = Integer.parseInt(t[1]);
                        m.type = t[2];
                        m.color = Integer.parseInt(t[3]);
                        m.user = "-".equals(t[4]) ? "" : t[4];
                        for (String xy : t[5].split(";")) m.points.add(point(xy));
                        if (t.length > 6) m.text = t[6];
                        marks.add(m);
                        nextMarkId = Math.max(nextMarkId, m.id + 1);
                        break;
                }
            }
        } catch (RuntimeException e) {
            close();
            return false;
        }
        if (layouts.isEmpty()) layouts.add("Model");
        if (layers.isEmpty()) layers.put("0", true);
        filePath = path;
        return true;
    }

    public static boolean openSafe(String path) {
        return open(path);
    }

    public static synchronized void close() {
        filePath = null;
        layouts.clear();
        layers.clear();
        lines.clear();
        blocks.clear();
        marks.clear();
        crossPoints.clear();
        markCrosses.clear();
        currLayout = renderMode = layerCursor = nextMarkId = 0;
        crossIsClosed = false;
        textAnchor = null;
        pen = null;
        viewExtent();
    }

    public static synchronized boolean saveDwg() {
        if (filePath == null) return false;
        StringBuilder sb = new StringBuilder("AC1015\n");
        for (String layout : layouts) sb.append("LAYOUT ").append(layout).append('\n');
        for (Map.Entry<String, Boolean> l : layers.entrySet()) sb.append("LAYER ").append(l.getKey()).append(l.getValue() ? " on\n" : " off\n");
        for (String line : lines) sb.append("LINE ").append(line).append('\n');
        for (String block : blocks) sb.append("BLOCK ").append(block).append('\n');
        for (Mark m : marks) {
            StringBuilder pts = new StringBuilder();
            for (float[] p : m.points) pts.append(pts.length() > 0 ? ";" : "").append(p[0]).append(',').append(p[1]);
            sb.append(String.format(Locale.US, "MARK %d %s %d %s %s %s\n", m.id, m.type, m.color,
                    m.user.isEmpty() ? "-" : m.user, pts, m.text.replace('\n', ' ')));
        }
        try {
            Files.write(new File(filePath).toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // layouts, layers, render mode

    public static synchronized String viewGetLayouts() {
        return String.join("|", layouts);
    }

    public static synchronized int viewGetCurrLayout() {
        return currLayout;
    }

    public static synchronized void viewSetLayout(int index) {
        if (index >= 0 && index < layouts.size()) {
            currLayout = index;
            viewExtent();
        }
    }

    public static synchronized int viewGetRenderMode() {
        return renderMode;
    }

    public static synchronized void viewSetRenderMode(int mode) {
        renderMode = mode;
    }

    /** Each call answers the next layer as "name#1" (on) or "name#0" (off); after the last one "". */
    public static synchronized String viewGetLayer() {
        if (layerCursor >= layers.size()) {
            layerCursor = 0;
            return "";
        }
        Map.Entry<String, Boolean> l = new ArrayList<>(layers.entrySet()).get(layerCursor++);
        return l.getKey() + "#" + (l.getValue() ? "1" : "0");
    }

    public static synchronized void viewSetLayer(String name, int state) {
        if (layers.containsKey(name)) layers.put(name, state != 0);
    }

    // view state

    public static synchronized void viewExtent() {
        panX = panY = rotation = orbitX = orbitY = 0;
        scale = 1;
    }

    /** Regenerates the plan view: drops the orbit. */
    public static synchronized void viewRegen() {
        orbitX = orbitY = 0;
    }

    public static boolean viewCanRotate() {
        return true;
    }

    public static synchronized void viewTranslate(float dx, float dy) {
        panX += dx;
        panY += dy;
    }

    public static synchronized void viewScale(float factor) {
        if (factor > 0) scale *= factor;
    }

    public static synchronized void viewRotate(float radians) {
        rotation += radians;
    }

    public static synchronized void viewOrbit(float radiansX, float radiansY) {
        orbitX += radiansX;
        orbitY += radiansY;
    }

    /** Foreshortening of an orbit angle (kept away from 0 so points still map back). */
    private static float proj(float angle) {
        float c = (float) Math.cos(angle);
        return Math.abs(c) < 0.05f ? Math.copySign(0.05f, c) : c;
    }

    /** Screen point to drawing units: screen = pan + rotate(orbit(world * scale)). */
    private static float[] world(float x, float y) {
        float dx = x - panX, dy = y - panY;
        double c = Math.cos(-rotation), s = Math.sin(-rotation);
        return new float[]{(float) (dx * c - dy * s) / proj(orbitX) / scale, (float) (dx * s + dy * c) / proj(orbitY) / scale};
    }

    // measuring

    public static synchronized void crossFirst(float x, float y) {
        crossPoints.clear();
        crossIsClosed = false;
        crossPoints.add(world(x, y));
    }

    public static synchronized void crossNext(float x, float y) {
        crossPoints.add(world(x, y));
    }

    public static synchronized void crossClosed(float x, float y) {
        crossPoints.add(world(x, y));
        crossIsClosed = true;
    }

    public static synchronized void crossEnd() {
        crossPoints.clear();
        crossIsClosed = false;
    }

    /** Length of the measuring polyline, in drawing units. */
    public static synchronized float calcLength(float x, float y) {
        double length = 0;
        for (int i = 1; i < crossPoints.size(); i++) {
            float[] a = crossPoints.get(i - 1), b = crossPoints.get(i);
            length += Math.hypot(b[0] - a[0], b[1] - a[1]);
        }
        return (float) length;
    }

    /** Area of the measuring polygon (shoelace), in square drawing units. */
    public static synchronized float calcArea(float x, float y) {
        double sum = 0;
        for (int i = 0; i < crossPoints.size(); i++) {
            float[] a = crossPoints.get(i), b = crossPoints.get((i + 1) % crossPoints.size());
            sum += a[0] * b[1] - b[0] * a[1];
        }
        return (float) Math.abs(sum / 2);
    }

    // marks

    public static synchronized void markSetInfo(String user, int color) {
        markUser = user == null ? "" : user.replaceAll("\\s", "_");
        markColor = color;
    }

    private static Mark newMark(String type) {
        Mark m = new Mark();
        m.id = nextMarkId++;
        m.type = type;
        m.user = markUser;
        m.color = markColor;
        return m;
    }

    public static synchronized void markCross(float x, float y) {
        markCrosses.add(world(x, y));
    }

    public static synchronized void markCrossClear() {
        markCrosses.clear();
    }

    public static synchronized void markTextFirst(float x, float y) {
        textAnchor = world(x, y);
    }

    public static synchronized void markTextSecond(String text, float x, float y, float height) {
        Mark m = newMark("TEXT");
        m.points.add(textAnchor != null ? textAnchor : world(x, y));
        m.points.add(world(x, y));
        m.text = text;
        marks.add(m);
        textAnchor = null;
    }

    /** Adds a cloud mark; answers its info "x1,y1,0|x2,y2,0|textHeight|color|tx,ty,0|x1,y1,0" in drawing units. */
    public static synchronized String markCloudText(String text, float x1, float y1, float x2, float y2, float x3, float y3,
                                                    float x4, float y4, int a, int b, int c, float height) {
        float[] p1 = world(x1, y1), p2 = world(x2, y2), p4 = world(x4, y4);
        String info = String.format(Locale.US, "%.3f,%.3f,0.000|%.3f,%.3f,0.000|%.3f|%d|%.3f,%.3f,0.000|%.3f,%.3f,0.000",
                p1[0], p1[1], p2[0], p2[1], 24 / scale, markColor, p4[0], p4[1], p1[0], p1[1]);
        markCloudTextByInfo(text, info, 0, 0);
        return info;
    }

    /** Adds a cloud mark from the info markCloudText answers. */
    public static synchronized void markCloudTextByInfo(String text, String info, int a, int b) {
        String[] f = info.split("\\|");
        Mark m = newMark("CLOUD");
        m.color = Integer.parseInt(f[3]);
        m.points.add(point(f[0]));
        m.points.add(point(f[1]));
        m.points.add(point(f[4]));
        m.text = text;
        marks.add(m);
    }

    /** Deletes the newest mark whose extent (plus 20 screen pixels) holds the point; answers its id or -1. */
    public static synchronized int markDel(float x, float y) {
        float[] p = world(x, y);
        float tol = 20 / scale;
        for (int i = marks.size() - 1; i >= 0; i--) {
            Mark m = marks.get(i);
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (float[] q : m.points) {
                minX = Math.min(minX, q[0]);
                minY = Math.min(minY, q[1]);
                maxX = Math.max(maxX, q[0]);
                maxY = Math.max(maxY, q[1]);
            }
            if (p[0] >= minX - tol && p[0] <= maxX + tol && p[1] >= minY - tol && p[1] <= maxY + tol) {
                marks.remove(i);
                return m.id;
            }
        }
        return -1;
    }

    public static synchronized void penDown(float x, float y) {
        pen = newMark("PEN");
        pen.points.add(world(x, y));
    }

    public static synchronized void penMove(float x, float y) {
        if (pen != null) pen.points.add(world(x, y));
    }

    public static synchronized void penUp(float x, float y) {
        if (pen == null) return;
        pen.points.add(world(x, y));
        marks.add(pen);
        pen = null;
    }

    // files not opened in the viewer

    /** Records a block "BLOCKn" spanning the two points in the drawing file. */
    public static synchronized boolean createBlock(String file, double[] firstPoint, double[] secondPoint) {
        List<String> content = readDrawing(file);
        if (content == null) return false;
        int n = 1;
        for (String line : content) if (line.startsWith("BLOCK ")) n++;
        String block = String.format(Locale.US, "BLOCK BLOCK%d %s,%s %s,%s\n", n,
                firstPoint[0], firstPoint[1], secondPoint[0], secondPoint[1]);
        try {
            Files.write(new File(file).toPath(), block.getBytes(StandardCharsets.UTF_8), java.nio.file.StandardOpenOption.APPEND);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The texts of the saved TEXT and CLOUD marks of a user (all users when empty), one per line. */
    public static synchronized String getAllMarkText(String file, String userName) {
        List<String> content = readDrawing(file);
        if (content == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String line : content) {
            String[] t = line.split("\\s+", 7);
            if (!"MARK".equals(t[0]) || t.length < 7 || "PEN".equals(t[2])) continue;
            String user = "-".equals(t[4]) ? "" : t[4];
            if (userName != null && !userName.isEmpty() && !userName.equals(user)) continue;
            sb.append(sb.length() > 0 ? "\n" : "").append(t[6]);
        }
        return sb.toString();
    }

    // drawing (called by CADViewerDwgView)

    private static final int[] ACI = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    /** Draws the current layout: visible layers' lines, marks, crosses and the measuring polyline. */
    public static synchronized void renderFrame(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(renderMode == 0 ? Color.BLACK : Color.DKGRAY);
        paint.setColor(Color.LTGRAY);
        paint.setTextSize(28);
        canvas.drawText(layouts.isEmpty() ? "" : layouts.get(currLayout), 16, canvas.getHeight() - 16, paint);
        canvas.save();
        canvas.translate(panX, panY);
        canvas.rotate((float) Math.toDegrees(rotation));
        canvas.scale(proj(orbitX) * scale, proj(orbitY) * scale);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 / scale);
        paint.setTextSize(24 / scale);
        paint.setColor(Color.WHITE);
        if (currLayout == 0) {
            for (String line : lines) {
                String[] t = line.split("\\s+");
                if (!Boolean.TRUE.equals(layers.get(t[0]))) continue;
                canvas.drawLine(Float.parseFloat(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3]), Float.parseFloat(t[4]), paint);
            }
        }
        List<Mark> all = new ArrayList<>(marks);
        if (pen != null) all.add(pen);
        for (Mark m : all) {
            paint.setColor(ACI[Math.floorMod(m.color, ACI.length)]);
            paint.setStyle(Paint.Style.STROKE);
            float[] a = m.points.get(0), b = m.points.get(m.points.size() - 1);
            if ("PEN".equals(m.type)) {
                Path path = new Path();
                path.moveTo(a[0], a[1]);
                for (float[] q : m.points) path.lineTo(q[0], q[1]);
                canvas.drawPath(path, paint);
                continue;
            }
            if ("CLOUD".equals(m.type)) {
                float[] c = m.points.get(1);
                canvas.drawRect(Math.min(a[0], c[0]), Math.min(a[1], c[1]), Math.max(a[0], c[0]), Math.max(a[1], c[1]), paint);
            } else {
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(m.text, b[0], b[1], paint);
        }
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        float arm = 8 / scale;
        for (float[] q : markCrosses) {
            canvas.drawLine(q[0] - arm, q[1] - arm, q[0] + arm, q[1] + arm, paint);
            canvas.drawLine(q[0] - arm, q[1] + arm, q[0] + arm, q[1] - arm, paint);
        }
        for (int i = 1; i < crossPoints.size() + (crossIsClosed ? 1 : 0); i++) {
            float[] a = crossPoints.get(i - 1), b = crossPoints.get(i % crossPoints.size());
            canvas.drawLine(a[0], a[1], b[0], b[1], paint);
        }
        canvas.restore();
    }
}
