"""Stand-in for the app's two servers, mehndi-api.example and mehndi-images.example, on port 80 of
this machine (the hosts file beside it points both names here).

POST /mehndi/show_category.php                 every category of data.json
POST /mehndi/show_mehndi.php   (form: cat_id)  the photos of that category
POST /mehndi/show_organ.php    (form: name)    the pictures of that body part
GET  /mehndi/<image>                           an image file that data.json names

Where nothing matches, the answer has no list in it. If port 80 is already taken, it exits at once;
otherwise it stops when the process that started it (the build) ends.
"""
import json
import os
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
IMAGES = {row[key] for rows in DATA.values() for row in rows
          for key in ("icon", "photo", "organpic") if key in row}


def answer(page, form):
    """The JSON object for one PHP page and the posted form values."""
    def rows(table, field, value, keys):
        return [{k: row[k] for k in keys} for row in DATA[table] if row[field] == value]

    if page == "show_category.php":
        key, found = "category_data", DATA["categories"]
    elif page == "show_mehndi.php":
        key, found = "photo_gallery", rows("photos", "categoryid", form.get("cat_id"), ("photo", "name"))
    elif page == "show_organ.php":
        key, found = "organ_data", rows("organs", "organ", form.get("name"),
                                        ("organid", "organname", "organpic"))
    else:
        return None
    return {key: found} if found else {"success": 0, "message": "no data"}


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, content_type):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def page(self):
        return self.path.split("?")[0][len("/mehndi/"):] if self.path.startswith("/mehndi/") else ""

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode()
        form = {k: v[0] for k, v in parse_qs(body).items()}
        result = answer(self.page(), form)
        if result is None:
            self.send(404, b"not found", "text/plain")
        else:
            self.send(200, json.dumps(result).encode(), "application/json")

    def do_GET(self):
        if self.page() not in IMAGES:
            self.send(404, b"not found", "text/plain")
            return
        with open(os.path.join(HERE, self.page()), "rb") as f:
            self.send(200, f.read(), "image/png")


if __name__ == "__main__":
    try:
        server = ThreadingHTTPServer(("127.0.0.1", 80), Handler)
    except OSError as e:
        print("port 80 is taken, so this stand-in does not start:", e)
    else:
        threading.Thread(target=server.serve_forever, daemon=True).start()
        parent = os.getppid()
        while os.getppid() == parent:
            time.sleep(1)
